/*
 * Data-access contract for MetadataExpertPanels records, extending IHibernateDAO with one method
 * that returns a MetadataExpertPanels instance.
 */
package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.MetadataExpertPanels;

public interface IMetadataExpertPanelsDAO extends IHibernateDAO {

	/**
	 * Create an empty MetadataExpertPanels instance
	 *
	 */
	public MetadataExpertPanels getEmptyMetadataExpertPanels();

}
