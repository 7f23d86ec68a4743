/*
 * Serializable holder of two nullable values, an Integer oid and a Date, read and written through
 * plain accessors with no checks.
 */
package esac.archive.hsa.common.model.transferobjects;

import java.io.Serializable;
import java.util.Date;

/**
 * Carries an archived observation's oid and proprietary period end between layers.
 */
public class ArchivedObservationTO implements Serializable {

    private Integer observationOid;
    private Date propEnd;

    public Integer getObservationOid() {
        return observationOid;
    }

    public void setObservationOid(Integer observationOid) {
        this.observationOid = observationOid;
    }

    /**
     * Returns the stored Date itself, so changes made to it show in this object.
     */
    public Date getPropEnd() {
        return propEnd;
    }

    public void setPropEnd(Date propEnd) {
        this.propEnd = propEnd;
    }
}
