package im.crisp.client.internal.data;

import java.io.Serializable;

public final class ContactChannel implements Serializable {
}
