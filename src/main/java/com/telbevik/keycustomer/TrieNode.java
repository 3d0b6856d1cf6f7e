/*
 * Node of a character trie. Each node maps characters to child nodes one depth deeper and may hold
 * a sorted set of words. getOrAddChild creates children on demand. getChild returns the root
 * itself for a missing key when called on the root, and null on any other node. parent is left
 * null by the constructor and by getOrAddChild; only setParent or direct assignment sets it.
 */
package com.telbevik.keycustomer;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class TrieNode {
    public final int depth;
    public final TrieNode root;
    public TrieNode parent;
    public Set<String> words;
    public Map<Character, TrieNode> children;

    public TrieNode() {
        this(0);
    }

    public TrieNode(int depth) {
        this.children = new HashMap();
        this.depth = depth;
        // only the root node falls back to itself for missing children
        this.root = depth == 0 ? this : null;
        this.parent = (TrieNode) null;
        this.words = (Set) null;
    }

    /**
     * The TreeSet is created on the first add, so words stay sorted and a duplicate is ignored;
     * getWords returns an empty list while no set exists.
     */
    public void addWord(String word) {
        if (this.words == null) {
            this.words = (Set) (new TreeSet());
        }

        this.words.add(word);
    }

    public void addWords(Collection<String> wordCollection) {
        Iterator iterator = wordCollection.iterator();

        while (iterator.hasNext()) {
            String word = (String) iterator.next();
            this.addWord(word);
        }

    }

    /**
     * Uses the exact lookup so that the root's self-fallback is never taken for an existing child.
     * For example, root.getOrAddChild('a') creates a depth-1 node, and a second call returns that
     * same node.
     */
    public TrieNode getOrAddChild(Character key) {
        TrieNode childNode = this.getExactChild(key);

        if (childNode == null) {
            childNode = new TrieNode(this.depth + 1);

            this.children.put(key, childNode);
        }

        return childNode;
    }

    public Collection<String> getWords() {
        Object obj = this.words;

        if (obj == null) {
            obj = Collections.emptyList();
        }

        return (Collection) obj;
    }

    public TrieNode getParent() {
        return this.parent;
    }

    /**
     * Both this and getChildKeys return views of the children map, so they reflect children added
     * later.
     */
    public Collection<TrieNode> getChildren() {
        return this.children.values();
    }

    public Collection<Character> getChildKeys() {
        return this.children.keySet();
    }

    public TrieNode getChild(Character key) {
        return this.findChild(key, false);
    }

    public final TrieNode findChild(Character key, boolean exact) {
        TrieNode childNode = this.children.get(key);

        // Example: on the root, getChild('z') with no 'z' child returns the root; on a depth-1
        // node it returns null, because root is null there.
        if (!exact && childNode == null && this.root != null) {
            childNode = this.root;
        }

        return childNode;
    }

    public TrieNode getExactChild(Character key) {
        return this.findChild(key, true);
    }

    public void setParent(TrieNode parent) {
        this.parent = parent;
    }
}
