package o;

/** Supertype of KeyTemplateInterface; it declares no members. */
public interface BaseKeyTemplateInterface {
}
