/*
 * Single repository of loggers, kept as a tree whose nodes match the components of dotted logger
 * names as LoggerNamesUtil splits them. getLogger walks down from the root, creating missing nodes
 * and recording them in a flat list. getEffectiveLevel climbs from a name's node toward the root
 * and returns the first level it finds set. The tree methods lock the repository; getRootLogger
 * and shutdown do not.
 */
package com.bellavia.ucc.zlib.repository;

import com.bellavia.ucc.zlib.Level;
import com.bellavia.ucc.zlib.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The repository of all loggers: a tree of nodes, one per component of the dotted logger names,
 * under a root whose level is DEBUG. A logger without a level takes the nearest level set above it.
 */
public enum DefaultLoggerRepository implements LoggerRepository, CommonLoggerRepository {
    INSTANCE;

    private final MicrologRepositoryNode rootNode;

    /**
     * Every node below the root, in creation order.
     */
    private final List<MicrologRepositoryNode> nodes = new ArrayList<MicrologRepositoryNode>();

    /**
     * The root logger is named "", and it is pointed back at this repository like every logger
     * made here.
     */
    DefaultLoggerRepository() {
        Logger rootLogger = new Logger("");
        rootLogger.setCommonRepository(this);
        rootNode = new MicrologRepositoryNode("", rootLogger);
        // While DEBUG stays set on the root, every getEffectiveLevel climb ends at the root at the
        // latest.
        rootLogger.setLevel(Level.DEBUG);
    }

    /**
     * The node of a logger name, or null when there is none.
     */
    private MicrologRepositoryNode findNode(String name) {
        MicrologRepositoryNode node = rootNode;
        // For a name split into components a, b, c, this descends root, a, b, c and returns null
        // at the first missing component.
        for (String component : LoggerNamesUtil.getLoggerNameComponents(name)) {
            node = node.getChildNode(component);
            if (node == null) {
                return null;
            }
        }
        return node;
    }

    @Override
    public synchronized boolean contains(String name) {
        return findNode(name) != null;
    }

    @Override
    public synchronized Logger getLogger(String name) {
        String[] components = LoggerNamesUtil.getLoggerNameComponents(name);
        MicrologRepositoryNode node = rootNode;
        for (int i = 0; i < components.length; i++) {
            MicrologRepositoryNode child = node.getChildNode(components[i]);
            if (child == null) {
                // Only the node of the final component is created with a Logger, named by the full
                // name; nodes for earlier components are created without one.
                if (i == components.length - 1) {
                    Logger logger = new Logger(name);
                    logger.setCommonRepository(this);
                    child = new MicrologRepositoryNode(components[i], logger, node);
                } else {
                    child = new MicrologRepositoryNode(components[i], node);
                }
                node.addChild(child);
                // Recorded in the flat list that reset empties and numberOfLeafNodes counts.
                nodes.add(child);
            }
            node = child;
        }
        return node.getLogger();
    }

    @Override
    public Logger getRootLogger() {
        return rootNode.getLogger();
    }

    @Override
    public synchronized void setLevel(String name, Level level) {
        getLogger(name).setLevel(level);
    }

    @Override
    public synchronized Level getEffectiveLevel(String name) {
        MicrologRepositoryNode node = findNode(name);
        // An unknown name falls back to the root's level instead of giving null.
        if (node == null) {
            node = rootNode;
        }
        while (node != null) {
            Level level = node.getLogger().getLevel();
            if (level != null) {
                return level;
            }
            node = node.getParent();
        }
        // Reached only when no node on the path, the root included, has a level set.
        return null;
    }

    @Override
    public synchronized void reset() {
        rootNode.resetLogger();
        nodes.clear();
    }

    /**
     * Closes the appenders' outputs.
     */
    @Override
    public void shutdown() {
        // Closes each appender without removing it, so a FileAppender reopens its file on the next
        // event.
        Logger root = rootNode.getLogger();
        for (int i = 0; i < root.getNumberOfAppenders(); i++) {
            root.getAppender(i).close();
        }
    }

    @Override
    public synchronized int numberOfLeafNodes() {
        // A node counts as a leaf when no listed node has it as parent; the root is never counted
        // because it is not in the list.
        int leaves = 0;
        for (MicrologRepositoryNode node : nodes) {
            boolean hasChild = false;
            for (MicrologRepositoryNode other : nodes) {
                if (other.getParent() == node) {
                    hasChild = true;
                    break;
                }
            }
            if (!hasChild) {
                leaves++;
            }
        }
        return leaves;
    }
}
