/*
 * Declares no members. Within this package the simple name Class refers to this type rather than
 * java.lang.Class.
 */
package tj.ura.application.model;

public class Class {
}
