/*
 * Serializable version-check result returned inside AppInfoService.getAppVersion; every field,
 * including the force flag and the version code, is a string.
 */
package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    private static final long serialVersionUID = -6329813690193528740L;

    public String force_update;
    public String description;
    public String version_code;
    public String url;
    public String version_name;

}
