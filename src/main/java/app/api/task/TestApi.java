/*
 * Delegates paging to a new HomeTaskApi on each call, with both filters empty.
 */
package app.api.task;

/**
 * 示例列表（SampleListFragment）的数据源：按页取任务大厅列表
 */
public class TestApi {

    public void testGet(int page, ResultListener listener) {
        new HomeTaskApi().loadTaskList(page, "", "", listener);
    }
}
