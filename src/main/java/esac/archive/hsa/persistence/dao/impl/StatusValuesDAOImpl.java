/*
 * Finds a StatusValues row from its status text by query by example, and supplies blank
 * StatusValues instances. The class declares no constructor, so the default one is used.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IStatusValuesDAO;
import esac.archive.hsa.persistence.model.StatusValues;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StatusValuesDAOImpl extends AbstractHibernateDAOImpl implements
        IStatusValuesDAO {

    private static Log log = LogFactory.getLog(StatusValuesDAOImpl.class);

    /**
     * Sets only the status on a fresh example object and passes it to the inherited findByExample.
     * The result is null on no match, and the first row with a logged warning on several, so a
     * caller cannot tell a duplicate from a unique hit.
     */
    @Override
    public StatusValues queryStatusValueByValue(String status) {
        log.info("Into StatusValuesDAOImpl.queryByValue(" + status
            + ")");
        StatusValues exampleStatusValue = new StatusValues();
        exampleStatusValue.setStatus(status);
        List statusList = findByExample(exampleStatusValue);
        if (statusList == null || statusList.size() == 0) {
            return null;
        } else if (statusList.size() > 1) {
            log.warn("More than 1 result found for queryStatusValueByValue("
                    + status + ")");
        }
        return (StatusValues) statusList.get(0);
    }

    @Override
    public StatusValues getEmptyStatusValues() {
        log.debug("Into StatusValuesDAOImpl.getEmptyStatus");
        return new StatusValues();
    }

    public final Class getPersistentClass() {
        return StatusValues.class;
    }
}
