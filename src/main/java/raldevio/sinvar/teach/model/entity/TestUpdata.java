package raldevio.sinvar.teach.model.entity;

/**
 * Answer of the start-up test request; nothing of it is read.
 */
public class TestUpdata {
}
