/*
 * Maps a pgSphere spoint value to a longitude and latitude held in degrees. The String constructor
 * and readSQL both parse text of the form "(lon, lat)", taking the numbers as radians and
 * converting them with Math.toDegrees. toString and writeSQL emit the stored degrees with a d
 * suffix. Scircle and Spoly build their points through the String constructor.
 */
package esac.archive.hsa.persistence.model.pgSphereMapper;

import java.io.Serializable;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

/**
 * Coordinate class corresponding to pgSphere spoint type
 *
 */
public class Spoint implements SQLData, Serializable {
    private static final long serialVersionUID = 6160120821346324655L;

    // longitude in degrees
    private double longitude;

    // latitude in degrees
    private double latitude;

    /**
     * Arguments are taken as degrees and stored without conversion; note the longitude-first
     * order.
     */
    public Spoint(final double longitude, final double latitude) {
        super();
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Skips the first character, assumed to be '('. It reads the longitude up to the first comma
     * and the latitude between that comma and the first ')'. "(1.0, 0.5)" gives about 57.296 and
     * 28.648 degrees. A non-numeric slice makes Double.valueOf throw NumberFormatException.
     */
    public Spoint(final String pairString) {
        longitude = Math.toDegrees(Double.valueOf(pairString
                .substring(1, pairString.indexOf(",")).trim()));
        latitude = Math.toDegrees(Double.valueOf(pairString.substring(
                pairString.indexOf(",") + 1, pairString.indexOf(")"))
                .trim()));
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(final double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    @Override
    public String toString() {
        // Longitude 10.0 and latitude -5.0 give "(10.0d, -5.0d)".
        return "(" + longitude + "d, " + latitude + "d)";
    }

    /*
     * (non-Javadoc)
     *
     * @see java.sql.SQLData#getSQLTypeName()
     */
    @Override
    public String getSQLTypeName() throws SQLException {
        return "spoint";
    }

    /*
     * (non-Javadoc)
     *
     * @see java.sql.SQLData#readSQL(java.sql.SQLInput, java.lang.String)
     */
    @Override
    public void readSQL(final SQLInput stream, final String typeName)
            throws SQLException {
        // the whole value is a single attribute, so it is read only once
        String pairString = stream.readString();
        // Same slicing and radian-to-degree conversion as the String constructor, applied to the
        // single string attribute.
        longitude = Math.toDegrees(Double.valueOf(pairString
                .substring(1, pairString.indexOf(",")).trim()));
        latitude = Math.toDegrees(Double.valueOf(pairString
                .substring(pairString.indexOf(",") + 1,
                        pairString.indexOf(")")).trim()));
    }

    /*
     * (non-Javadoc)
     *
     * @see java.sql.SQLData#writeSQL(java.sql.SQLOutput)
     */
    @Override
    public void writeSQL(final SQLOutput stream) throws SQLException {
        stream.writeString(toString());
    }
}
