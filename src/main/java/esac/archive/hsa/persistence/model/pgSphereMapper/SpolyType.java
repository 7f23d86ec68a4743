package esac.archive.hsa.persistence.model.pgSphereMapper;

import java.sql.SQLException;

/**
 * Hibernate type of a pgSphere spoly column, mapped to Spoly.
 */
public class SpolyType extends PgSphereType {

    @Override
    public Class<Spoly> returnedClass() {
        return Spoly.class;
    }

    @Override
    protected Spoly fromText(final String text) throws SQLException {
        return new Spoly(text);
    }
}
