package esac.archive.hsa.persistence.model.pgSphereMapper;

import java.sql.SQLException;

/**
 * Hibernate type of a pgSphere spoint column, mapped to Spoint.
 */
public class SpointType extends PgSphereType {

    @Override
    public Class<Spoint> returnedClass() {
        return Spoint.class;
    }

    @Override
    protected Spoint fromText(final String text) throws SQLException {
        return new Spoint(text);
    }
}
