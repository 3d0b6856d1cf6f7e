/*
 * Keeps a directed graph as a map from each node to its outgoing edge list, and orders the nodes
 * so every node follows all nodes it points to. Nodes must be registered with addNode before
 * addEdge can link them; edge lists come from a pool that keeps up to 10 released lists, and clear
 * hands them back. topologicalSort runs a depth-first visit from each key in map order using the
 * shared sorted and visited fields, so the list it returns is the same object the next sort
 * clears; a cycle raises a RuntimeException.
 */
package com.telbevik.keycustomer;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class GraphHelper<T> {
    public final Pools.Pool<ArrayList<T>> pool = new Pools.SimplePool(10);
    public final SimpleArrayMap<T, ArrayList<T>> graph = new SimpleArrayMap();
    public final ArrayList<T> sorted = new ArrayList();
    public final HashSet<T> visited = new HashSet();

    public GraphHelper() {
    }

    public void addEdge(T node, T edge) {
        // Both endpoints must already be nodes; a repeated edge is appended again, which the sort
        // tolerates because finished nodes are skipped.
        if (this.graph.containsKey(node) && this.graph.containsKey(edge)) {
            ArrayList<T> edges = this.graph.get(node);
            if (edges == null) {
                edges = this.obtainList();
                this.graph.put(node, edges);
            }

            edges.add(edge);
        } else {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }
    }

    public void addNode(T node) {
        if (!this.graph.containsKey(node)) {
            // A node with no edges is stored with a null list; adding an existing node keeps its
            // edges.
            this.graph.put(node, null);
        }

    }

    public void clear() {
        int i = 0;

        for(int size = this.graph.size(); i < size; ++i) {
            ArrayList<T> edges = this.graph.valueAt(i);
            if (edges != null) {
                this.recycleList(edges);
            }
        }

        this.graph.clear();
    }

    public boolean containsNode(T node) {
        return this.graph.containsKey(node);
    }

    // Depth-first visit; "visited" holds the nodes on the current path so that cycles are detected.
    public final void visit(T node, ArrayList<T> sorted, HashSet<T> visited) {
        // The sorted list holds finished nodes, so each node is visited and emitted once; meeting
        // a node that is still on the current path means a cycle.
        boolean visitedContainsNode = sorted.contains(node);
        if (!visitedContainsNode) {
            boolean inCurrentPath = visited.contains(node);
            if (inCurrentPath) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            } else {
                visited.add(node);
                ArrayList<T> edges = this.graph.get(node);
                if (edges != null) {
                    int i = 0;

                    for(int size = edges.size(); i < size; ++i) {
                        T edge = edges.get(i);
                        this.visit(edge, sorted, visited);
                    }
                }

                // Post-order: a node is appended only after all its successors, so with edges A->B
                // and B->C, visit(A) yields [C, B, A].
                visited.remove(node);
                sorted.add(node);
            }
        }
    }

    public final ArrayList<T> obtainList() {
        ArrayList<T> list = this.pool.acquire();
        if (list == null) {
            list = new ArrayList();
        }

        return list;
    }

    /**
     * Returns the graph's own edge list, or null when the node has no edges or is unknown.
     */
    public List getSuccessors(T node) {
        return this.graph.get(node);
    }

    public List<T> getPredecessors(T node) {
        // Scans every edge list, so the cost grows with the whole graph; returns null rather than
        // an empty list when nothing points to the node.
        List<T> predacessors = null;
        int i = 0;

        for(int size = this.graph.size(); i < size; ++i) {
            ArrayList<T> edges = this.graph.valueAt(i);
            if (edges != null && edges.contains(node)) {
                if (predacessors == null) {
                    predacessors = new ArrayList();
                }

                T key = this.graph.keyAt(i);
                predacessors.add(key);
            }
        }

        return predacessors;
    }

    public ArrayList<T> topologicalSort() {
        this.sorted.clear();
        this.visited.clear();
        int i = 0;

        for(int size = this.graph.size(); i < size; ++i) {
            T key = this.graph.keyAt(i);
            this.visit(key, this.sorted, this.visited);
        }

        return this.sorted;
    }

    public boolean hasPredecessor(T node) {
        int i = 0;

        for(int size = this.graph.size(); i < size; ++i) {
            ArrayList<T> edge = this.graph.valueAt(i);
            boolean contains = edge != null && edge.contains(node);
            if (contains) {
                return true;
            }
        }

        return false;
    }

    public final void recycleList(ArrayList<T> list) {
        list.clear();
        this.pool.release(list);
    }
}
