package com.bellavia.ucc.zlib.repository;

import com.bellavia.ucc.zlib.Level;
import com.bellavia.ucc.zlib.Logger;

/**
 * Loggers are looked up by name under a virtual root that only aggregates level information; reset
 * returns the repository to its initial state.
 */
public interface LoggerRepository {

    /**
     * 记录器存储库中指定的记录器。
     *
     * @param name 记录器名称
     * @return 如果记录器存储库包含指定的记录器，则为true；如果记录器存储库不包含指定的记录器，则为false。
     */
    boolean contains(String name);


    /**
     * 获取记录器的名称
     *
     * @param name 记录器名称
     * @return 记录器
     */
    Logger getLogger(String name);

    /**
     * 获取虚拟根记录器
     *
     * @return Root Logger仅聚合日志级别信息
     */
    Logger getRootLogger();


    /**
     * 设置记录器的日志级别
     *
     * @param name  记录器名称
     * @param level 要设置的日志级别
     */
    void setLevel(String name, Level level);


    /**
     * 恢复初始状态
     */
    void reset();

    /**
     * 关闭服务
     */
    void shutdown();

    /**
     * 返回叶节点
     *
     * @return 返回叶节点
     */
    int numberOfLeafNodes();

}
