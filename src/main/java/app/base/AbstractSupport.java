/*
 * Abstract AnnotationClickListener subclass that declares no members of its own.
 */
package app.base;

public abstract class AbstractSupport extends AnnotationClickListener {
}
