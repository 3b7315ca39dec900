/*
 * Stand-in for JsonResponse of the maker's commons library, which no registry serves: only the
 * members this program calls.
 */
package com.talromex.experiment.commons.rest;

import lombok.Data;

/**
 * The JSON body of every answer: a code, a message and the data.
 */
@Data
public class JsonResponse<T> {
    private int code;
    private String message;
    private T data;

    public static <T> JsonResponse<T> ok(T data) {
        JsonResponse<T> response = new JsonResponse<>();
        response.setCode(200);
        response.setMessage("success");
        response.setData(data);
        return response;
    }
}
