package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.QualityFlag;

import java.util.List;

/**
 * DAO for QualityFlag; flags are listed per observation through a primitive int oid.
 */
public interface IQualityFlagDAO extends IHibernateDAO {

	/**
	 * Create an empty QualityFlag instance
	 *
	 */
	public QualityFlag getEmptyQualityFlag();

	/**
     * Query a list of quality flags by observation oid
     *
     */
	public List<QualityFlag> getQualityFlagsList(int observationOid);

}
