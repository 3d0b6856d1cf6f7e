package com.telbevik.keycustomer;

/**
 * Base class for message parsers. Subclasses implement
 * {@link MessageParser#readMessage(CodedInput, xy0)}; {@link #parseFrom(py0, xy0)} additionally
 * checks that the parsed message is initialized.
 */
@SuppressWarnings("unchecked")
public abstract class AbstractMessageParser<MessageType extends zz0>
    implements MessageParser<MessageType> {
  static {
    xy0.b();
  }


  /**
   * If {@code message} is non-{@code null} but not initialized, throws the exception built by
   * {@link #uninitializedException}. Returns the message otherwise.
   */
  public final MessageType checkInitialized(MessageType message)
          throws ParseException {
    // A null message is returned unchanged. Only a non-null uninitialized message throws, and the
    // exception carries it as the unfinished message.
    if (message != null && !message.isInitialized()) {
      throw uninitializedException(message)
          .asInvalidProtocolBufferException()
          .setUnfinishedMessage(message);
    }
    return message;
  }

  /**
   * Helper method to create an uninitialized-message exception for this parser.
   */
  public final MessageNotInitializedException uninitializedException(
      MessageType message) {
    // A BaseMessage builds its own exception; other types get a generic one.
    if (message instanceof BaseMessage) {
      return ((BaseMessage) message).newUninitializedMessageException();
    }
    return new MessageNotInitializedException(message);
  }

  /**
   * Parses {@code data} as a {@code MessageType} and checks that it's initialized.
   *
   * @throws ParseException if the input is malformed or if the resulting message is not
   *     initialized
   */
  @Override
  public MessageType parseFrom(py0 data,
                                        xy0 extensionRegistry) throws ParseException {
    return checkInitialized(parsePartialFrom(data, extensionRegistry));
  }

  /**
   * Parses {@code data} as a {@code MessageType} but does not enforce that the result is
   * initialized. A malformed input is rethrown as {@link ParseException}.
   */
  public MessageType parsePartialFrom(py0 data,
                                             xy0 extensionRegistry) {
    try {
      CodedInput input = data.newCodedInput();
      MessageType message = readMessage(input, extensionRegistry);
      try {
        // The last tag read must be 0. If not, the partly read message is attached to the
        // exception.
        input.verifyLastTag(0);
      } catch (ParseException e) {
        throw e.setUnfinishedMessage(message);
      }
      return message;
    } catch (ParseException e) {
      // Rethrown without wrapping; parseFrom declares ParseException for its callers.
      throw rethrow(e);
    }
  }

  /**
   * Rethrows a checked exception without declaring it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The generic cast is unchecked and erased, so the checked exception escapes without being
    // declared. This never returns normally; the RuntimeException return type lets callers write
    // throw.
    throw (T) thrown;
  }
}
