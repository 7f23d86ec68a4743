package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.StatsGroup;

/**
 * DAO for StatsGroup, where each group string maps to a single StatsGroup.
 */
public interface IStatsGroupDAO extends IHibernateDAO {

	/**
	 * Create an empty StatsGroup instance
	 *
	 */
	public StatsGroup getEmptyStatsGroup();

	/**
	 * Query StatsGroup by group
	 *
	 */
	public StatsGroup queryStatsGroupByGroup(String group);

}
