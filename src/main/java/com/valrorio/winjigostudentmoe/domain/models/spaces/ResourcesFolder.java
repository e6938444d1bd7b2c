package com.valrorio.winjigostudentmoe.domain.models.spaces;

import java.io.Serializable;

/**
 * A folder of a space's materials.
 */
public class ResourcesFolder implements Serializable {
    public String folderId;
    public String folderName;
}
