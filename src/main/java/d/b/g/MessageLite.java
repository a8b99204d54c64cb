package d.b.g;

import java.io.IOException;

/**
 * Extends MessageLiteOrBuilder. Its nested Builder also extends MessageLiteOrBuilder and adds
 * Cloneable.
 */
public interface MessageLite extends MessageLiteOrBuilder {

    interface Builder extends MessageLiteOrBuilder, Cloneable {
    }

    int getSerializedSize();

    void writeTo(CodedOutputStream output) throws IOException;
}
