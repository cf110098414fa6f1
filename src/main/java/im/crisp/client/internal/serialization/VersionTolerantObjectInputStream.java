package im.crisp.client.internal.serialization;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public final class VersionTolerantObjectInputStream extends ObjectInputStream
{
	/**
	 * Stays 0 until a local class is found.
	 */
	private long streamVersion = 0L;

	public VersionTolerantObjectInputStream(InputStream in) throws IOException
	{
		super(in);
	}

	public long getStreamVersion()
	{
		return streamVersion;
	}

	@Override
	protected ObjectStreamClass readClassDescriptor() throws ClassNotFoundException, IOException
	{
		// Read class descriptor from serialized object, then...
		ObjectStreamClass osc = super.readClassDescriptor();

		// Override the replacement only if local class is available
		Class cl;

		try
		{
			cl = Class.forName(osc.getName());
		}
		catch (ClassNotFoundException e)
		{
			Log.e("Serialization", "No local class for " + osc.getName());
			e.printStackTrace();
			// The stream descriptor is kept, so resolving the class later reports the missing
			// class.
			return osc; // no local class available, keep the stream descriptor
		}

		ObjectStreamClass localOsc = ObjectStreamClass.lookup(cl);

		if (localOsc != null)
		{ // if local class exists, compare its serialVersionUID with the stream's
			long localSuid = localOsc.getSerialVersionUID();
			// Set on every resolved descriptor, including nested ones, so it holds the last class
			// read.
			this.streamVersion = osc.getSerialVersionUID();

			if (streamVersion != localSuid)
			{
				StringBuffer s = new StringBuffer(
						"Overriding serialized class version mismatch: " + "local serialVersionUID = ");
				s.append(localSuid);
				s.append(" stream serialVersionUID = ").append(this.streamVersion);

				InvalidClassException e = new InvalidClassException(s.toString());

				Log.w("Serialization", "Potentially Fatal Deserialization Operation.");
				e.printStackTrace();
				// Returning the local descriptor means the stream's serialVersionUID is no longer
				// compared, so the usual InvalidClassException is not raised. The exception above
				// is only built for its stack trace and is never thrown.
				osc = localOsc; // on a version mismatch, use the local class descriptor instead
			}
		}
		return osc;
	}
}
