package raldevio.sinvar.teach.model.entity;

/**
 * Plain answer: a code (20000 = success) and a message to show. Also the parsed error body.
 */
public class CommonCode {

    /**
     * 20000 means success; any other code comes with a message in response.
     */
    private int code;
    private String response;

    public int getCode() {
        return code;
    }

    public String getResponse() {
        return response;
    }
}
