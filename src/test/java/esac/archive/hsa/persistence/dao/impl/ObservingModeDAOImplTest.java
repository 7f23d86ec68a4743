/*
 * Checks that ObservingModeDAOImpl finds a mode by name alone and by name plus instrument name.
 * The mode is not found under an instrument it is not linked to, and a null instrument name makes
 * that lookup throw.
 */
package esac.archive.hsa.persistence.dao.impl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import esac.archive.hsa.persistence.DatabaseTestCase;
import esac.archive.hsa.persistence.model.ObservingMode;

import org.junit.Test;

public class ObservingModeDAOImplTest extends DatabaseTestCase {

    private final ObservingModeDAOImpl dao = dao(new ObservingModeDAOImpl());

    @Test
    public void findsModesByNameAndByNameAndInstrument() throws Exception {
        // SPIRE is stored so the later lookup names a real instrument that the mode is not linked
        // to, which must give null.
        instrument("SPIRE");
        ObservingMode mode = dao.getEmptyObservingMode();
        mode.setObservingModeName("PacsPhoto");
        mode.setSearchKey("photo");
        mode.setInstrument(instrument("PACS"));
        dao.save(mode);

        assertSame(mode, dao.queryObservingModeByName("PacsPhoto"));
        assertSame(mode, dao.queryObservingModeByNameAndInstrument("PacsPhoto", "PACS"));
        assertNull(dao.queryObservingModeByNameAndInstrument("PacsPhoto", "SPIRE"));
        assertNull(dao.queryObservingModeByName("none"));
        // Any exception type satisfies this assertion.
        assertThrows(Exception.class, () -> dao.queryObservingModeByNameAndInstrument("PacsPhoto", null));
    }
}
