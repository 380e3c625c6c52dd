/*
 * Declares an empty public class named test with no fields or methods.
 */
package raldevio.sinvar.teach.app.fragments;

public class test {
}
