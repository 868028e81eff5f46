/*
 * Nested reply of a resource list: getData().getResource() yields rows of id and name, and each
 * row reads the JSON keys named in its @SerializedName annotations.
 */
package rjw.net.cnpoetry.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Flat resource list of a book (api/Course/getCourseList with teacher_id 2).
 */
public class CourseTaoBean {

    private int code;
    private String msg;
    private String time;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<ResourceDTO> resource;

        public List<ResourceDTO> getResource() {
            return resource;
        }

        public static class ResourceDTO {

            @SerializedName("id")
            private int id;
            /**
             * Maps the JSON key resource_name onto the camel-case field, which a plain match on
             * the field name would miss.
             */
            @SerializedName("resource_name")
            private String resourceName;

            public int getId() {
                return id;
            }

            public String getResourceName() {
                return resourceName;
            }
        }
    }
}
