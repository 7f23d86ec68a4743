/*
 * Maps a pgSphere scircle value to a centre point and a radius held in degrees, and back. Text
 * from the database, read by readSQL or the String constructor, is cut at the first parenthesised
 * pair, which Spoint parses as radians and converts to degrees. The number before the closing '>'
 * gives the radius, also converted from radians. Writing goes through toString, which emits the
 * stored degree values each followed by d, so getSQLTypeName, readSQL and writeSQL together let a
 * JDBC type map bind this class to scircle values.
 */
package esac.archive.hsa.persistence.model.pgSphereMapper;

import java.io.Serializable;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Coordinate class corresponding to pgSphere scircle type
 *
 */
public class Scircle implements SQLData, Serializable {
    private static final long serialVersionUID = 6160120821346324655L;

    private static Log log = LogFactory.getLog(Scircle.class);

    // radius in degrees
    private double radius;

    private Spoint point;

    public Scircle(final Spoint point, final double radius) {
        super();
        this.point = point;
        this.radius = radius;
    }

    /**
     * Expects text like "<(0.5, 0.2), 0.1>". The point is the slice from the first '(' to the
     * first ')' inclusive, and the radius is the text after the last comma and before the first
     * '>'. That example gives a point of about (28.648, 11.459) degrees and a radius of about
     * 5.730 degrees. A missing bracket makes indexOf return -1 and substring throw.
     */
    public Scircle(final String pairString) {
        int indexOfRad = pairString.indexOf("(");
        point = new Spoint(pairString.substring(indexOfRad,
                pairString.indexOf(")") + 1).trim());
        indexOfRad = pairString.indexOf(")");
        radius = Math.toDegrees(Double.valueOf(pairString.substring(
                                                    pairString.lastIndexOf(",") + 1,
                                                    pairString.indexOf(">")).trim()));
    }

    public Spoint getPoint() {
        return point;
    }

    public void setPoint(final Spoint point) {
        this.point = point;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(final double radius) {
        this.radius = radius;
    }

    @Override
    public String toString() {
        // Produces "< (lon d, lat d), radius d >" straight from the stored degree values, with no
        // conversion back to radians.
        return "< " + point.toString() + ", " + radius + "d >";
    }

    /*
     * (non-Javadoc)
     *
     * @see java.sql.SQLData#getSQLTypeName()
     */
    @Override
    public String getSQLTypeName() throws SQLException {
        return "scircle";
    }

    /*
     * (non-Javadoc)
     *
     * @see java.sql.SQLData#readSQL(java.sql.SQLInput, java.lang.String)
     */
    @Override
    public void readSQL(final SQLInput stream, final String typeName) throws SQLException {
        // the whole value is a single attribute, so it is read only once
        String circleString = stream.readString();
        int indexOfRad = circleString.indexOf("(");
        point = new Spoint(circleString.substring(indexOfRad,
                circleString.indexOf(")") + 1).trim());
        indexOfRad = circleString.indexOf(")");
        // Unlike the String constructor, the radius here starts after the first comma that follows
        // the point's ')', not after the last comma in the text.
        radius = Math.toDegrees(Double.valueOf(
                circleString.substring(
                        circleString.indexOf(",", indexOfRad) + 1, circleString.indexOf(">"))
                        .trim()));
    }

    /*
     * (non-Javadoc)
     *
     * @see java.sql.SQLData#writeSQL(java.sql.SQLOutput)
     */
    @Override
    public void writeSQL(final SQLOutput stream) throws SQLException {
        // The whole circle goes out as one string attribute, matching the single readString in
        // readSQL.
        stream.writeString(toString());

    }

}
