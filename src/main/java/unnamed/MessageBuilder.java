/*
 * Builds an ItemsMessage, starting from ItemsMessage.defaultInstance() and changing the instance
 * held in the inherited instance field. Each setter calls ensureMutable before it changes that
 * instance and returns this, so calls can be chained. Getters read the instance directly without
 * that call. setPrimary and setSecondary build the nested builders they are given and store the
 * built messages.
 */
package unnamed;

public final class MessageBuilder extends ProtoBuilderBase implements ReadableMessage {
    public MessageBuilder() {
        super(ItemsMessage.defaultInstance());
    }

    public MessageBuilder clearItems() {
        // Every mutator calls ensureMutable before touching instance; a new setter needs the same
        // order.
        ensureMutable();
        ((ItemsMessage) this.instance).clearItems();
        return this;
    }

    public PrimaryMessage getPrimary() {
        return ((ItemsMessage) this.instance).getPrimary();
    }

    public MessageBuilder setPrimary(PrimaryMessageBuilder primary) {
        ensureMutable();
        ((ItemsMessage) this.instance).setPrimary((PrimaryMessage) primary.build());
        return this;
    }

    public SecondaryMessage getSecondary() {
        return ((ItemsMessage) this.instance).getSecondary();
    }

    public MessageBuilder setSecondary(SecondaryMessageBuilder secondary) {
        ensureMutable();
        ((ItemsMessage) this.instance).setSecondary((SecondaryMessage) secondary.build());
        return this;
    }

    public MessageBuilder setTertiary(TertiaryValue tertiary) {
        ensureMutable();
        ((ItemsMessage) this.instance).setTertiary(tertiary);
        return this;
    }

    public MessageBuilder setQuaternary(QuaternaryValue quaternary) {
        ensureMutable();
        ((ItemsMessage) this.instance).setQuaternary(quaternary);
        return this;
    }

    public MessageBuilder setQuinary(QuinaryValue quinary) {
        ensureMutable();
        ((ItemsMessage) this.instance).setQuinary(quinary);
        return this;
    }

    public String getName() {
        return ((ItemsMessage) this.instance).getName();
    }

    public MessageBuilder setName(String name) {
        ensureMutable();
        ((ItemsMessage) this.instance).setName(name);
        return this;
    }

    /**
     * The Iterable is raw, so nothing here checks its element type.
     */
    public MessageBuilder addAllItems(Iterable iterable) {
        ensureMutable();
        ((ItemsMessage) this.instance).addAllItems(iterable);
        return this;
    }

    /**
     * Ignores the array and starts from the same default instance as the no-argument constructor.
     */
    public MessageBuilder(byte[] bytes) {
        this();
    }
}
