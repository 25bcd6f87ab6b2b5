package app.callback;

import handler.UrlHandler;

/**
 * URL处理器提供接口
 * 用于获取处理特定URL的处理器
 */
public interface UrlHandlerProvider {
    /**
     * 判断是否可以处理给定URL
     * @param url 待处理的URL
     * @return 是否支持处理该URL
     */
    boolean canHandle(String url);
    
    /**
     * 获取URL处理器
     * @param url 待处理的URL
     * @return URL处理器实例
     */
    UrlHandler getHandler(String url);
}
