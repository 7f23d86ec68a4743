/*
 * Fetches the quality flags attached to one observation by joining from QualityFlag to its
 * observation association and matching that observation's identifier. The result is null when no
 * flag exists, and otherwise a typed copy of the rows returned by the query.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IQualityFlagDAO;
import esac.archive.hsa.persistence.model.QualityFlag;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class QualityFlagDAOImpl extends AbstractHibernateDAOImpl implements
        IQualityFlagDAO {

    private static Log log = LogFactory.getLog(QualityFlagDAOImpl.class);

    public QualityFlagDAOImpl() {
        super();
    }

    public Class<QualityFlag> getPersistentClass() {
        return QualityFlag.class;
    }

    @Override
    public final QualityFlag getEmptyQualityFlag() {
        return new QualityFlag();
    }

    /**
     * obsoid is compared with observation.observationOid. For observation 42 with three flags, a
     * list of three QualityFlag objects comes back; with no flags the result is null, not an empty
     * list.
     */
    @Override
    public List<QualityFlag> getQualityFlagsList(final int obsoid) {
        log.debug("Into QualityFlagDAOImpl.getQualityFlagsList(" + obsoid
                + ")");

        DetachedCriteria criteria = DetachedCriteria
                .forClass(getPersistentClass());
        
        // The alias joins the observation association, so its observationOid property can be used
        // in the restriction on the next line.
        criteria.createAlias("observation", "observation");
        criteria.add(Restrictions.eq("observation.observationOid", obsoid));
        List qualityFlagsList = executeCriteriaQuery(criteria);

        if (qualityFlagsList == null || qualityFlagsList.size() == 0) {
            log.debug("No results found for getQualityFlagsList("
                    + obsoid + ")");
            return null;
        } else {
            List<QualityFlag> results = new ArrayList<QualityFlag>();
            for (int i = 0; i < qualityFlagsList.size(); i++) {
                results.add((QualityFlag) qualityFlagsList.get(i));
            }
            return results;
        }
    }
}
