package esac.archive.hsa.persistence.model.pgSphereMapper;

import java.sql.SQLException;

/**
 * Hibernate type of a pgSphere scircle column, mapped to Scircle.
 */
public class ScircleType extends PgSphereType {

    @Override
    public Class<Scircle> returnedClass() {
        return Scircle.class;
    }

    @Override
    protected Scircle fromText(final String text) throws SQLException {
        return new Scircle(text);
    }
}
