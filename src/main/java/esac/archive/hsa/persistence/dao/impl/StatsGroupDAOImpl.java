/*
 * Looks up a StatsGroup row by its group value using query by example through the inherited
 * findByExample, and also creates blank StatsGroup instances.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IStatsGroupDAO;
import esac.archive.hsa.persistence.model.StatsGroup;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StatsGroupDAOImpl extends AbstractHibernateDAOImpl implements
        IStatsGroupDAO {

    private static Log log = LogFactory.getLog(StatsGroupDAOImpl.class);

    public final Class getPersistentClass() {
        return StatsGroup.class;
    }

    @Override
    public final StatsGroup getEmptyStatsGroup() {
        log.debug("Into StatsGroupDAOImpl.getEmptyStatsGroup");
        return new StatsGroup();
    }
    
    /**
     * Builds a new StatsGroup with only the group string set here and uses it as the example. No
     * match gives null. Several matches are only logged as a warning and the first one is
     * returned, so duplicates do not fail the call.
     */
    @Override
    public final StatsGroup queryStatsGroupByGroup(final String group) {
        log.debug("Into StatsGroupDAOImpl.queryStatsGroupByGroup("
                + group + ")");
        StatsGroup exampleStatsGroup = new StatsGroup();
        exampleStatsGroup.setStatsGroup(group);
        List statsGroupList = findByExample(exampleStatsGroup);
        if (statsGroupList == null || statsGroupList.size() == 0) {
            return null;
        } else if (statsGroupList.size() > 1) {
            log.warn(
                    "More than 1 result found for queryStatsGroupByGroup("
                            + group + ")");
        }
        // This line runs only when the list is non-empty, so get(0) always has an element to
        // return.
        return (StatsGroup) statsGroupList.get(0);
    }
}
