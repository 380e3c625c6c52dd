/*
 * Wraps a status code and a ResponseEntity whose paging fields sit beside a list of
 * CharactersEntity items, each holding only a picture_path string. All accessors store or return
 * fields unchanged, so unset references read null and unset ints read 0.
 */
package raldevio.sinvar.teach.model.entity;

import java.util.List;

public class CramSchoolCharacter {

    private int code;
    private ResponseEntity response;

    public void setCode(int code) {
        this.code = code;
    }

    public void setResponse(ResponseEntity response) {
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public ResponseEntity getResponse() {
        return response;
    }

    public static class ResponseEntity {

        private String page;
        /**
         * Both page and total_page are String here while page_show is int, so a total_page of "3"
         * must be parsed before it is compared with a page number.
         */
        private String total_page;
        private int page_show;
        /**
         * Stays null until setCharacters is called, and a null list and an empty list are
         * different values to a caller that iterates.
         */
        private List<CharactersEntity> characters;

        public void setPage(String page) {
            this.page = page;
        }

        public void setTotal_page(String total_page) {
            this.total_page = total_page;
        }

        public void setPage_show(int page_show) {
            this.page_show = page_show;
        }

        public void setCharacters(List<CharactersEntity> characters) {
            this.characters = characters;
        }

        public String getPage() {
            return page;
        }

        public String getTotal_page() {
            return total_page;
        }

        public int getPage_show() {
            return page_show;
        }

        public List<CharactersEntity> getCharacters() {
            return characters;
        }

        /**
         * Holds a single path string with no check of its form.
         */
        public static class CharactersEntity {

            private String picture_path;

            public void setPicture_path(String picture_path) {
                this.picture_path = picture_path;
            }

            public String getPicture_path() {
                return picture_path;
            }
        }
    }
}
