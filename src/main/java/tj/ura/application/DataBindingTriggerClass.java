/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package tj.ura.application;

public class DataBindingTriggerClass {
}
