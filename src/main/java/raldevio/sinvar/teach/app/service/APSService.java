/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package raldevio.sinvar.teach.app.service;

public class APSService {
}
