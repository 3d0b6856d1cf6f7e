package com.telbevik.keycustomer;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads, freezes and merges list fields held at raw offsets through UnsafeAccess. The offset must
 * point at a list field of the message.
 */
public abstract class ListFieldOps {

    public static final ListFieldOps GENERIC = new GenericListFieldOps();
    public static final ListFieldOps PROTO_LIST = new ProtoListFieldOps();

    public ListFieldOps() { }

    public static ListFieldOps getGeneric() {
        return GENERIC;
    }

    public static ListFieldOps getProtoList() {
        return PROTO_LIST;
    }

    /**
     * Marks the list as immutable.
     *
     * @param message the container message for the list
     * @param offset  the offset of the list in the container message
     */
    public abstract void clearList(Object message, long offset);

    /**
     * Merges the list of another message into the list of the container message.
     *
     * @param msg          the container message for the list
     * @param offset       the offset of the list in both messages
     * @param extraList    the message whose list is merged into the existing list
     */
    public abstract <L> void mergeList(Object msg, Object extraList, long offset);

    /**
     * Gets a mutable version of the list.
     *
     * <p>If the list is already mutable, it is returned as is. Otherwise, this call will create a
     * new mutable version of the list and save it into the container message.
     *
     * @param message the container message for the list
     * @param offset  the offset of the list in the container message
     * @return a mutable list instance
     */
    public abstract <L> List<L> mutableList(Object message, long offset);

    public static final class GenericListFieldOps extends ListFieldOps {

        /**
         * The class of an unmodifiable list.
         */
        public static final Class<?> unmodifiableListClass =
                Collections.unmodifiableList(Collections.emptyList()).getClass();

        public GenericListFieldOps() { }

        /**
         * Gets a list field from the message.
         */
        @SuppressWarnings("unchecked")
        public static <E> List<E> readList(Object message, long offset) {
            return (List<E>) UnsafeAccess.getObject(message, offset);
        }

        /**
         * Reads the list field and, where needed, replaces it in the message with a mutable list
         * that has room for the extra elements.
         */
        public static <L> List<L> ensureMutableList(Object message, long offset, int requiredCapacity) {
            // New capacity is requiredCapacity for an empty list, otherwise size plus
            // requiredCapacity. For example, 3 elements and 10 required give 13. Each replacement
            // is stored back into the message.
            List<L> list = readList(message, offset);

            // Case 1: list is empty. Replace with a mutable list.
            if (list.isEmpty()) {
                // An empty lazy list becomes a ProtoArrayList, not a plain ArrayList.
                if (list instanceof LazyMessageList) {
                    list = new ProtoArrayList(requiredCapacity);
                } else if ((list instanceof RandomAccessMarker) && (list instanceof ProtoCollections.ProtoList)) {
                    list = ((ProtoCollections.ProtoList) list).mutableCopyWithCapacity(requiredCapacity);
                } else {
                    list = new ArrayList<>(requiredCapacity);
                }
                UnsafeAccess.putObject(message, offset, list);
                return list;
            }

            // Case 2: list is an unmodifiable list. Copy it into a mutable one.
            if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
                List<L> newList = new ArrayList<>(list.size() + requiredCapacity);
                newList.addAll(list);
                UnsafeAccess.putObject(message, offset, newList);
                return newList;
            }

            // Case 3: list is a ProtoListView. Copy it into a new ProtoArrayList.
            if (list instanceof ProtoListView) {
                AbstractList<L> newList = (AbstractList<L>) new ProtoArrayList(list.size() + requiredCapacity);
                newList.addAll((ProtoListView) list);
                UnsafeAccess.putObject(message, offset, newList);
                return newList;
            } else if ((list instanceof RandomAccessMarker) && (list instanceof ProtoCollections.ProtoList)) {
                ProtoCollections.ProtoList<L> protoList = (ProtoCollections.ProtoList<L>) list;
                if (protoList.isMutable()) {
                    return list;
                } else {
                    ProtoCollections.ProtoList<L> arrayList = protoList.mutableCopyWithCapacity(list.size() + requiredCapacity);
                    UnsafeAccess.putObject(message, offset, arrayList);
                    return arrayList;
                }
            }
            // Any other list type is taken as mutable and is neither copied nor stored.
            return list;
        }

        @Override
        public void clearList(Object message, long offset) {
            List<?> object = (List<?>) UnsafeAccess.getObject(message, offset);
            // A lazy list is replaced by its unmodifiable view. Other lists are wrapped, unless
            // they are already unmodifiable or are proto lists frozen in place.
            if (object instanceof LazyMessageList) {
                object = ((LazyMessageList) object).getUnmodifiableView();
            } else {
                // Check if the class is assignable to unmodifiableListClass. If so then the list is already
                // unmodifiable and immmutable.
                if (unmodifiableListClass.isAssignableFrom(object.getClass())) {
                    return;
                }
                // A ProtoList is made immutable in place.
                if ((object instanceof RandomAccessMarker) && (object instanceof ProtoCollections.ProtoList)) {
                    ProtoCollections.ProtoList<?> protoList = (ProtoCollections.ProtoList<?>) object;
                    if (protoList.isMutable()) {
                        protoList.makeImmutable();
                    }
                    return;
                } else {
                    // Once wrapped, its class matches unmodifiableListClass, so a repeat call
                    // returns early.
                    object = Collections.unmodifiableList(object);
                }
            }
            UnsafeAccess.putObject(message, offset, object);
        }

        @Override
        public <E> void mergeList(Object msg, Object extraList, long offset) {
            // Here mine comes from extraList and other from msg. msg's list is made mutable with
            // room for mine's elements, even when nothing gets added.
            List<E> mine = readList(extraList, offset);
            List<E> other = ensureMutableList(msg, offset, mine.size());

            int size = other.size();
            int otherSize = mine.size();
            if (otherSize > 0 && size > 0) {
                other.addAll(mine);
            }
            // When msg's list is empty, extraList's own list instance is stored in msg.
            List<E> combined = (size > 0) ? other : mine;
            UnsafeAccess.putObject(msg, offset, combined);
        }

        @Override
        public <L> List<L> mutableList(Object message, long offset) {
            // Default spare room is 10 elements.
            return ensureMutableList(message, offset, 10);
        }

    }

    public static final class ProtoListFieldOps extends ListFieldOps {

        public ProtoListFieldOps() { }

        @SuppressWarnings("unchecked")
        public static <E> ProtoCollections.ProtoList<E> readProtoList(Object message, long offset) {
            return (ProtoCollections.ProtoList<E>) UnsafeAccess.getObject(message, offset);
        }

        @Override
        public void clearList(Object message, long offset) {
            // Freezes in place. The field keeps the same list object.
            readProtoList(message, offset).makeImmutable();
        }

        @Override
        public <E> void mergeList(Object msg, Object extraList, long offset) {
            ProtoCollections.ProtoList<E> mine = readProtoList(msg, offset);
            ProtoCollections.ProtoList<E> other = readProtoList(extraList, offset);

            int size = mine.size();
            int otherSize = other.size();
            // optimization to avoid creating new list if either is empty.
            if (size > 0 && otherSize > 0) {
                ProtoCollections.ProtoList<E> newList = mine;
                // The existing list may be immutable, so it is copied before adding.
                if (!newList.isMutable()) {
                    newList = mine.mutableCopyWithCapacity(size + otherSize);
                }
                newList.addAll(other);
                mine = newList;
            }
            // If msg's list is empty, extraList's list instance is stored. If extraList's list is
            // empty, msg keeps its own.
            ProtoCollections.ProtoList<E> combined = (size > 0) ? mine : other;
            UnsafeAccess.putObject(msg, offset, combined);
        }

        @Override
        public <L> List<L> mutableList(Object message, long offset) {
            ProtoCollections.ProtoList<L> list = readProtoList(message, offset);
            if (!list.isMutable()) {
                // Capacity doubles the size, or is 10 when empty. For example, 6 elements give 12.
                // The copy replaces the frozen list in the message.
                int size = list.size();
                list =
                        list.mutableCopyWithCapacity(
                                size == 0 ? 10 : size * 2);
                UnsafeAccess.putObject(message, offset, list);
            }
            return list;
        }
    }
}
