package app.api.task;

/**
 * 示例列表（SampleListFragment）的数据源，不请求网络，直接返回所请求的页
 */
public class TestApi {

    public void testGet(int page, ResultListener listener) {
        listener.onData(page, null);
    }
}
