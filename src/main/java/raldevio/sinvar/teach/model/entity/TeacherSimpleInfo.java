/*
 * Holds a paged list of short entries: code, page, total_page and page_show as ints on the outer
 * class, plus a List of ResponseEntity rows that each have eight String fields. Its layout is the
 * same as TeacherFindStudent, but the classes are separate types with no common supertype, so a
 * change to one is not reflected in the other. All accessors store and return fields unchanged
 * with no checks.
 */
package raldevio.sinvar.teach.model.entity;

import java.util.List;

public class TeacherSimpleInfo {

    private int code;
    private int page;
    private int total_page;
    private int page_show;
    /**
     * The list reference is kept as set and returned as is; it reads null until setResponse is
     * called, so check it before iterating.
     */
    private List<ResponseEntity> response;

    public void setCode(int code) {
        this.code = code;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public void setPage_show(int page_show) {
        this.page_show = page_show;
    }

    public void setResponse(List<ResponseEntity> response) {
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public int getPage() {
        return page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getPage_show() {
        return page_show;
    }

    public List<ResponseEntity> getResponse() {
        return response;
    }

    public static class ResponseEntity {

        private String id;
        private String user_id;
        /**
         * visit_number and cost are Strings, so sorting by them as text puts "100" before "20";
         * parse them to compare by value.
         */
        private String visit_number;
        private String name;
        private String head_path;
        private String cost;
        private String subject;
        private String way;

        public void setId(String id) {
            this.id = id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setVisit_number(String visit_number) {
            this.visit_number = visit_number;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setHead_path(String head_path) {
            this.head_path = head_path;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getVisit_number() {
            return visit_number;
        }

        public String getName() {
            return name;
        }

        public String getHead_path() {
            return head_path;
        }

        public String getCost() {
            return cost;
        }

        public String getSubject() {
            return subject;
        }

        public String getWay() {
            return way;
        }
    }
}
