package app.model;

/**
 * 登录成功后通过 EventBus 发出，首页、分类、我的、H5 页收到后刷新
 */
public class LoginSuccessEvent {

    public LoginSuccessEvent() {
    }
}
