package app.feed;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * 内容提供者接口，定义内容获取的基本行为。
 */
public interface ItemProvider {
    /**
     * 获取提供者维护的内容项列表。
     *
     * @return 当前可用的项目列表。
     */
    List getItems();

    /**
     * 异步获取内容项。
     *
     * @param continuation 用于异步回调的续体。
     */
    Object fetchItems(Continuation continuation);
}
