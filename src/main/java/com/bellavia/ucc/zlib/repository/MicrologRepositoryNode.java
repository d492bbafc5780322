package com.bellavia.ucc.zlib.repository;

import com.bellavia.ucc.zlib.Level;
import com.bellavia.ucc.zlib.Logger;

import java.util.Hashtable;

/**
 * Micrologger记录器存储库节点实现
 */
public class MicrologRepositoryNode extends AbstractRepositoryNode {

    /**
     * 父母节点
     */
    private MicrologRepositoryNode parent=null;

    /**
     * 子节点
     */
    private Hashtable<String, MicrologRepositoryNode> children = new Hashtable<>(17);

    /**
     * 记录器
     */
    private Logger logger;

    /**
     * constructor
     *
     * @param name   节点名称
     * @param logger 记录器
     */
    public MicrologRepositoryNode(final String name, final Logger logger) {
        // Node without a parent; the logger is used exactly as passed in.
        this.name = name;
        this.logger = logger;
    }

    /**
     * constructor
     *
     * @param name   节点名称
     * @param logger 记录器
     * @param parent 父节点
     */
    public MicrologRepositoryNode(final String name, final Logger logger, final MicrologRepositoryNode parent) {
        this.name = name;
        this.logger = logger;
        this.parent = parent;
    }

    /**
     * 构造函数
     *
     * @param name   节点名称
     * @param parent 父节点
     */
    public MicrologRepositoryNode(String name, MicrologRepositoryNode parent) {
        this.name = name;
        this.parent = parent;
        // The node creates its own logger with the node's name and binds it to the default common
        // repository.
        this.logger = new Logger(name);

        // 设置默认的公共记录器存储库
        this.logger.setCommonRepository(DefaultLoggerRepository.INSTANCE);
    }

    /**
     * 添加子节点
     *
     * @param child 子节点
     */
    public void addChild(MicrologRepositoryNode child) {
        // Children are keyed by name, so a second child with the same name replaces the first;
        // Hashtable rejects a null name.
        this.children.put(child.getName(), child);
    }

    /**
     * 获取节点记录器
     *
     * @return 节点记录器
     */
    public Logger getLogger() {
        return logger;
    }

    /**
     * 返回子节点
     * @param name 名称
     * @return 子节点
     */
    public MicrologRepositoryNode getChildNode(String name) {
        // Returns null when no child has this name.
        return this.children.get(name);
    }

    /**
     * 重置节点并孤立子节点
     */
    public void resetLogger() {
        // 在这里完成主要的悬念工作
        this.children.clear();

        // The subtree is detached first; the level is set after resetLogger so that DEBUG is the
        // level that remains.
        this.logger.resetLogger();

        // 设置默认级别
        this.logger.setLevel(Level.DEBUG);
    }

    /**
     * 获取父节点
     * @return 父节点
     */
    public MicrologRepositoryNode getParent() {
        return parent;
    }

    /**
     * 设置父节点
     * @param parent 父节点
     */
    public void setParent(MicrologRepositoryNode parent) {
        // Changes only this back link; the parent's children table is not touched.
        this.parent = parent;
    }
}
