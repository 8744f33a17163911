/*
 * Describes one permission prompt through a title, a description, a permission name and an integer
 * type, each mapped to a JSON key for fastjson and Gson.
 */
package com.by.zhangying.adhelper.config;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import util.LogUtil;

public class PermissionBean {
    /**
     * 标题
     */
    @JSONField(name = "title")
    @SerializedName("title")
    public String title;
    /**
     * 0 means no recognised type; the three-argument constructor sets 1 for the clipboard-read
     * permission name.
     */
    @JSONField(name = "zyPermission")
    @SerializedName("zyPermission")
    public int permissionType = 0;/*目前只做了粘贴权限功能（1）*/
    /**
     * 描述
     */
    @JSONField(name = "desc")
    @SerializedName("desc")
    public String description;
    /**
     * 权限名
     */
    @JSONField(name = "permission")
    @SerializedName("permission")
    public String permission;

    public PermissionBean() {}

    public PermissionBean(String title, String description, String permission) {
        this.title = title;
        this.description = description;
        this.permission = permission;
        // Only this constructor derives the type from the name. Any other name, or an empty one,
        // keeps 0. A bean made with the no-argument constructor stays at 0 unless permissionType
        // is set from the zyPermission value.
        if (LogUtil.isNotEmpty(permission)) {
            switch (permission) {
                case "zy.permission.ZY_CLIPBOARD_READ":
                    permissionType = 1;
                    break;
                default:
                    break;
            }
        }
    }

    @JSONField(name = "desc")
    public String getDescription() {
        return description;
    }

    @JSONField(name = "permission")
    public String getPermission() {
        return permission;
    }

    @JSONField(name = "title")
    public String getTitle() {
        return title;
    }

    @JSONField(name = "zyPermission")
    public int getPermissionType() {
        return permissionType;
    }
}
