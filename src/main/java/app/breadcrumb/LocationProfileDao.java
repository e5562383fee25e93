/*
 * Storage contract for location profiles: read the first one, insert, and clear all.
 */
package app.breadcrumb;

public interface LocationProfileDao {

    LocationSettings findFirst();

    void insert(LocationSettings locationSettings);

    int deleteAll();
}
