/*
 * Holds a response made of an int code and a list of ResponseEntity records, each with an id,
 * title, picture path, redirect URL, position and audit fields. Every member is a private field
 * with a plain setter and getter, so nothing is derived or validated on the way in or out.
 */
package raldevio.sinvar.teach.model.entity;

import java.util.List;

public class AD {

    /**
     * Defaults to 0 until setCode runs.
     */
    private int code;
    /**
     * Stays null until setResponse runs, and the getter hands back this same list rather than a
     * copy, so a caller's changes show through.
     */
    private List<ResponseEntity> response;

    public void setCode(int code) {
        this.code = code;
    }

    public void setResponse(List<ResponseEntity> response) {
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public List<ResponseEntity> getResponse() {
        return response;
    }

    public static class ResponseEntity {

        private String id;
        private String title;
        private String picture_path;
        private String redirect_url;
        private String position;
        /**
         * is_deleted is kept as a String, not a boolean, so any test on it compares text.
         */
        private String is_deleted;
        /**
         * These three Object-typed fields accept a value of any type, so a reader must check the
         * type before casting.
         */
        private Object deleted_time;
        private Object deleted_admin_account;
        private Object create_admin_account;
        private String create_time;

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPicture_path(String picture_path) {
            this.picture_path = picture_path;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setIs_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
        }

        public void setDeleted_time(Object deleted_time) {
            this.deleted_time = deleted_time;
        }

        public void setDeleted_admin_account(Object deleted_admin_account) {
            this.deleted_admin_account = deleted_admin_account;
        }

        public void setCreate_admin_account(Object create_admin_account) {
            this.create_admin_account = create_admin_account;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture_path() {
            return picture_path;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public String getPosition() {
            return position;
        }

        public String getIs_deleted() {
            return is_deleted;
        }

        public Object getDeleted_time() {
            return deleted_time;
        }

        public Object getDeleted_admin_account() {
            return deleted_admin_account;
        }

        public Object getCreate_admin_account() {
            return create_admin_account;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
