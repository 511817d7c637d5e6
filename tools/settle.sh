#!/bin/bash
# Usage (from the project root): tools/settle.sh [LIST]
# Removes the paths in LIST (relative to src/main/java) from excluded-sources.txt, then compiles
# offline again and again, putting back each file that has a compile error, until the build
# compiles: the way files come back into the build.
cd "$(git rev-parse --show-toplevel)"
if [ -n "${1:-}" ]; then
  grep -vxF -f "$1" excluded-sources.txt > excluded-sources.tmp; mv excluded-sources.tmp excluded-sources.txt
fi
# Classes left in target/ by an earlier build would let a file that no longer compiles pass.
mvn -o -q clean > /dev/null 2>&1
log=target/settle.log; mkdir -p target
for i in $(seq 1 40); do
  if mvn -o -q compile > $log 2>&1; then echo "compiles (round $i); excluded: $(wc -l < excluded-sources.txt)"; exit 0; fi
  grep -a 'ERROR' $log | grep -aoE "$PWD/target/src/[^ :]+\.(kt|java)" | sed "s#$PWD/target/src/##" | sort -u > target/errfiles.txt
  n=$(wc -l < target/errfiles.txt)
  echo "round $i: $n files with errors put back: $(head -c 300 target/errfiles.txt | tr '\n' ' ')"
  if [ "$n" = 0 ]; then echo "build fails outside the sources:"; grep -a ERROR $log | head -20; exit 1; fi
  cat target/errfiles.txt >> excluded-sources.txt; sort -u excluded-sources.txt -o excluded-sources.txt
done
