/*
 * Holds a single shared string prefix for member grade permission keys.
 */
package com.talromex.game.permission.constants;

public class Constants {

    /**
     * 会员权限 key
     */
    public static final String REDIS_PERMISSION_GRADE = "grade_";



}
