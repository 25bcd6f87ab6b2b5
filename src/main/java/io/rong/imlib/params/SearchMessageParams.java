/*
 * Gathers the inputs of a global message search: keyword, limit, offset, result order, and
 * optional time, conversation and message filters. writeToParcel writes the scalars, then the
 * order's int value, then each filter with writeParcelable; the Parcel constructor reads them back
 * in that order. Order maps to explicit ints, not ordinals, and an unrecognised int on read
 * becomes ASC.
 */
package io.rong.imlib.params;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 全局搜索消息使用的参数实体类。
 */
public class SearchMessageParams implements Parcelable {

    /** 搜索关键词。 */
    private String keyword;

    /** 搜索条数。 */
    private int limit;

    /** 分页。 */
    private int offset;

    /** 结果顺序。 */
    private Order order = Order.DESC;

    /** 按搜索的时间范围过滤。 */
    private TimeRange timeRange;

    /** 按搜索的会话范围过滤。 */
    private ConversationFilter conversationFilter;

    /** 按消息现有属性过滤。 */
    private MessageFilter messageFilter;

    public SearchMessageParams() {}

    /**
     * Reads keyword, limit, offset, order, then the three filters, mirroring writeToParcel.
     */
    public SearchMessageParams(Parcel in) {
        keyword = in.readString();
        limit = in.readInt();
        offset = in.readInt();
        // The int goes through fromValue, so 0 gives DESC, 1 gives ASC, and any other number such
        // as 7 also gives ASC.
        order = Order.fromValue(in.readInt());
        // Each filter is read with its own class's loader; a filter written as null comes back as
        // null.
        timeRange = in.readParcelable(TimeRange.class.getClassLoader());
        conversationFilter = in.readParcelable(ConversationFilter.class.getClassLoader());
        messageFilter = in.readParcelable(MessageFilter.class.getClassLoader());
    }

    public static final Creator<SearchMessageParams> CREATOR =
            new Creator<SearchMessageParams>() {
                @Override
                public SearchMessageParams createFromParcel(Parcel in) {
                    return new SearchMessageParams(in);
                }

                @Override
                public SearchMessageParams[] newArray(int size) {
                    return new SearchMessageParams[size];
                }
            };

    public ConversationFilter getConversationFilter() {
        return conversationFilter;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getLimit() {
        return limit;
    }

    public MessageFilter getMessageFilter() {
        return messageFilter;
    }

    public int getOffset() {
        return offset;
    }

    public Order getOrder() {
        return order;
    }

    public TimeRange getTimeRange() {
        return timeRange;
    }

    public void setConversationFilter(ConversationFilter conversationFilter) {
        this.conversationFilter = conversationFilter;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMessageFilter(MessageFilter messageFilter) {
        this.messageFilter = messageFilter;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setTimeRange(TimeRange timeRange) {
        this.timeRange = timeRange;
    }

    @Override
    public String toString() {
        return "SearchMessageParams{"
                + "keyword='"
                + keyword
                + '\''
                + ", count="
                + limit
                + ", offset="
                + offset
                + ", order="
                + order
                + ", timeRange="
                + timeRange
                + ", conversationFilter="
                + conversationFilter
                + ", messageFilter="
                + messageFilter
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(keyword);
        dest.writeInt(limit);
        dest.writeInt(offset);
        // order must be non-null here, since getValue() is called on it directly.
        dest.writeInt(order.getValue());
        // writeParcelable records each filter's class with it, so a null filter is written and
        // read back as null.
        dest.writeParcelable(timeRange, flags);
        dest.writeParcelable(conversationFilter, flags);
        dest.writeParcelable(messageFilter, flags);
    }

    /**
     * Each constant carries a fixed int that is sent in place of its ordinal, so adding constants
     * does not shift existing values.
     */
    public enum Order {
        DESC(0),
        ASC(1),
        ;

        private final int value;

        Order(int value) {
            this.value = value;
        }

        /**
         * Scans the constants for a matching value; when none matches, it returns ASC, not the
         * DESC default the field starts with.
         */
        public static Order fromValue(int value) {
            for (Order order : Order.values()) {
                if (order.value == value) {
                    return order;
                }
            }
            return ASC;
        }

        public int getValue() {
            return value;
        }
    }
}
