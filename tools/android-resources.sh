#!/usr/bin/env bash
# Build step (exec-maven-plugin, generate-sources): builds the native stand-in in stubs/native, puts the unpacked AARs' classes on the class
# path (target/classes), runs Debian's aapt2 over the app's and the libraries' resources to make R
# for the app and every library package and the resource package Robolectric loads, and writes
# Robolectric's test_config.properties.
set -euo pipefail
target=${1:-target}
java_home=${2:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_dirs=() assets=() packages=()
for file in "$target"/aars/*.aar; do
  aar=${file%.aar}/
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
done
# Resources for API 30 and later name framework resources that Debian's framework-res lacks.
rm -rf "$target"/aars/*/res/*-v3[0-9]*
# A styleable's framework attribute newer than Debian's framework (android:lStar) becomes an app
# attribute of the same field name (ColorStateListItem_android_lStar).
aapt dump resources "$framework" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sort -u > "$target/framework-attrs.txt"
python3 - "$target/framework-attrs.txt" "$target"/aars/*/res/values/values.xml <<'PY'
import re, sys
known = {line.strip().split("/")[1] for line in open(sys.argv[1])}
for path in sys.argv[2:]:
    text = original = open(path, encoding="utf-8").read()
    for a in {a for a in re.findall(r'<attr name="android:([A-Za-z0-9_]+)"', text) if a not in known}:
        text = text.replace(f'<attr name="android:{a}"/>', f'<attr name="android_{a}"/>')
        text = text.replace('<resources>', f'<resources>\n    <attr format="float" name="android_{a}"/>', 1)
    if text != original: open(path, "w", encoding="utf-8").write(text)
PY
for aar in "$target"/aars/*/; do
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  [ -d "$aar"res ] && res_dirs+=("$aar"res)
  [ -d "$aar"assets ] && assets+=(-A "$aar"assets)
  if [ -f "$aar"AndroidManifest.xml ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

mkdir -p "$target/aapt2"
compiled=()
for dir in "${res_dirs[@]}" "$root/src/main/res"; do
  out="$target/aapt2/$(basename "$(dirname "$dir")").zip"
  aapt2 compile --dir "$dir" -o "$out"
  compiled+=(-R "$out")
done
aapt2 link --auto-add-overlay -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
  "${compiled[@]}" "${assets[@]}" --extra-packages "$extra" \
  --java "$target/generated-sources/r" -o "$target/resources.ap_"

mkdir -p "$target/native"
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$target/native/libus.so" "$root/stubs/native/us.c"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=no.talrebex.jalritia
PROPS
