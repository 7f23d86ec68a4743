/*
 * Maps a pgSphere spoly value to an ordered list of Spoint vertices. The String constructor and
 * readSQL share getListOfPointsFromSqlSpolyString. It strips the braces, splits on commas and
 * rebuilds each vertex from two consecutive pieces before handing it to Spoint, which converts
 * radians to degrees. Any parsing failure is logged and rethrown as SQLException. toString, which
 * writeSQL also uses, joins the vertices' own text inside braces.
 */
package esac.archive.hsa.persistence.model.pgSphereMapper;

import java.io.Serializable;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Coordinate class corresponding to pgSphere spoly type
 *
 */
public class Spoly implements SQLData, Serializable {
    private static final long serialVersionUID = -6857704900880100856L;

    private static Log log = LogFactory.getLog(Spoly.class);

    private List<Spoint> pointsList;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show in
     * this polygon and in its written text.
     */
    public Spoly(final List<Spoint> points) {
        this.pointsList = points;
    }

    /**
     * Wrapping the failure in SQLException makes a bad literal surface like a database read error,
     * with the original exception kept as the cause.
     */
    public Spoly(String inputString) throws SQLException {
        try {
            setPoints(getListOfPointsFromSqlSpolyString(inputString));
        } catch (Exception e) {
            log.error("Exception in Spoly(" + inputString + ")", e);
            throw new SQLException("Exception in Spoly()", e);
        }
    }

    public final List<Spoint> getPoints() {
        return this.pointsList;
    }

    public final void setPoints(final List<Spoint> points) {
        this.pointsList = points;
    }

    @Override
    public final String toString() {
        // Vertices at (10, 20) and (30, 40) degrees give "{ (10.0d, 20.0d), (30.0d, 40.0d) }", and
        // an empty list gives "{  }". The flag puts the separator before every vertex except the
        // first.
        final StringBuilder spolyString = new StringBuilder();
        boolean firstIteration = true;

        spolyString.append("{ ");
        for (Spoint point : pointsList) {
            if (!firstIteration) {
                spolyString.append(", ");
            } else {
                firstIteration = false;
            }
            spolyString.append(point);
        }
        spolyString.append(" }");
        return spolyString.toString();
    }

    /*
     * (non-Javadoc)
     *
     * @see java.sql.SQLData#getSQLTypeName()
     */
    @Override
    public final String getSQLTypeName() throws SQLException {
        return "spoly";
    }

    /*
     * (non-Javadoc)
     *
     * @see java.sql.SQLData#readSQL(java.sql.SQLInput, java.lang.String)
     */
    @Override
    public final void readSQL(final SQLInput stream, final String typeName)
            throws SQLException {
        try {
            log.debug("Into Spoly.readSQL()");
            String line = stream.readString();
            setPoints(getListOfPointsFromSqlSpolyString(line));
        } catch (Exception e) {
            log.error("Exception in Spoly.readSql()", e);
            throw new SQLException("Exception in Spoly.readSql()", e);
        }
    }

    /**
     * Input "{(0.1,0.2),(0.3,0.4)}" becomes "(0.1,0.2),(0.3,0.4)". That splits into "(0.1",
     * "0.2)", "(0.3" and "0.4)", and the pairs are rejoined as "(0.1,0.2)" and "(0.3,0.4)". Empty
     * text yields an empty list. An odd number of pieces makes the second nextElement throw
     * NoSuchElementException, which both callers wrap.
     */
    private List<Spoint> getListOfPointsFromSqlSpolyString(
            final String inputSqlString) throws Exception {
        final List<Spoint> sqlPointsList = new ArrayList<Spoint>();
        String sqlLine = inputSqlString;

        // The braces become spaces rather than being deleted, so trim can drop them at the ends.
        sqlLine = sqlLine.replace('{', ' ').replace('}', ' ').trim();
        StringTokenizer stringTokenizer = new StringTokenizer(sqlLine, ",");
        while (stringTokenizer.hasMoreElements()) {
            sqlPointsList.add(new Spoint(stringTokenizer.nextElement().toString()
                    + "," + stringTokenizer.nextElement().toString()));
        }
        return sqlPointsList;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.sql.SQLData#writeSQL(java.sql.SQLOutput)
     */
    @Override
    public final void writeSQL(final SQLOutput stream) throws SQLException {
        // The whole polygon goes out as one string attribute, matching the single readString in
        // readSQL.
        stream.writeString(toString());

    }
}
