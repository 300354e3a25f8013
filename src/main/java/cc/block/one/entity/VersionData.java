/*
 * Realm record keyed by name that stores a version string and the time of its last update. The
 * accessors only read and write fields, and toString joins all three for logging.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VersionData extends RealmObject {
    @PrimaryKey
    private String name; /*名字*/
    private String version; /*版本*/
    /**
     * This is a boxed Long, so it reads null until set.
     */
    private Long time; /*上次更新时间*/

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "name=" + getName() +
                " version=" + getVersion() +
                " time=" + getTime() + " | ";
    }
}
