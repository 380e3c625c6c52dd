/*
 * Holds one paged list of teacher records in three nested plain objects. The outer class has a
 * status code and a ResponseEntity, which has paging fields and a list of TeacherEntity rows. The
 * paging members match CramSchool.ResponseEntity in name and type, but the two classes share no
 * supertype, so code written for one cannot take the other. Every accessor stores or returns its
 * field unchanged with no checks, leaving ints at 0 and references at null until set.
 */
package raldevio.sinvar.teach.model.entity;

import java.util.List;

public class CramSchoolTeacher {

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

        private int page_size;
        private int show_page;
        private int page_offset;
        private int total_pages;
        /**
         * page is a String while page_size, show_page, page_offset and total_pages are int, so
         * paging arithmetic needs page parsed first.
         */
        private String page;
        /**
         * getTeacher returns the same list reference that was set, so edits made through either
         * side are shared.
         */
        private List<TeacherEntity> teacher;

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public void setShow_page(int show_page) {
            this.show_page = show_page;
        }

        public void setPage_offset(int page_offset) {
            this.page_offset = page_offset;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setTeacher(List<TeacherEntity> teacher) {
            this.teacher = teacher;
        }

        public int getPage_size() {
            return page_size;
        }

        public int getShow_page() {
            return show_page;
        }

        public int getPage_offset() {
            return page_offset;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public String getPage() {
            return page;
        }

        public List<TeacherEntity> getTeacher() {
            return teacher;
        }

        /**
         * One teacher row; every field except head_path is a String, including numeric-looking
         * ones such as age and teach_age.
         */
        public static class TeacherEntity {

            private String id;
            /**
             * Stored as given; nothing here checks it against any tutor list.
             */
            private String tutor_id;
            private String name;
            /**
             * Typed Object, so it holds whatever was set, and a reader must test its type with
             * instanceof before casting.
             */
            private Object head_path;
            /**
             * age and teach_age are text, so under String comparison "30" sorts before "9"; parse
             * them before ordering by value.
             */
            private String age;
            private String sex;
            private String address;
            private String subjects;
            private String introduce;
            private String teach_age;

            public void setId(String id) {
                this.id = id;
            }

            public void setTutor_id(String tutor_id) {
                this.tutor_id = tutor_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setHead_path(Object head_path) {
                this.head_path = head_path;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setSubjects(String subjects) {
                this.subjects = subjects;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setTeach_age(String teach_age) {
                this.teach_age = teach_age;
            }

            public String getId() {
                return id;
            }

            public String getTutor_id() {
                return tutor_id;
            }

            public String getName() {
                return name;
            }

            public Object getHead_path() {
                return head_path;
            }

            public String getAge() {
                return age;
            }

            public String getSex() {
                return sex;
            }

            public String getAddress() {
                return address;
            }

            public String getSubjects() {
                return subjects;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getTeach_age() {
                return teach_age;
            }
        }
    }
}
