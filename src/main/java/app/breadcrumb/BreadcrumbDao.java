/*
 * Storage contract for breadcrumbs: list all, insert one or many, and prune by timestamp.
 */
package app.breadcrumb;

import java.util.List;

public interface BreadcrumbDao {

    List<Breadcrumb> getAll();

    void insert(Breadcrumb breadcrumb);

    void insertAll(List<Breadcrumb> list);

    int deleteOlderThan(long time);
}
