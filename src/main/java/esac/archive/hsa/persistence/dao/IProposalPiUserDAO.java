package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.ProposalPiUser;

import java.util.List;

/**
 * DAO for ProposalPiUser. selectAll and selectAllUserName return an empty list on error as well as
 * on no data, so an empty result does not prove the table is empty.
 */
public interface IProposalPiUserDAO extends IHibernateDAO {

	/**
	 * Create an empty ProposalPiUser instance
	 *
	 */
	public ProposalPiUser getEmptyProposalPiUser();

	/**
	 * Delete all data
	 *
	 */
	public void deleteAll();

        /**
	 * Return all data
	 *
         * @return       All data or an empty <code>List</code> if error or
         * no data found
	 */
	public List<ProposalPiUser> selectAll();

        /**
	 * Return the user name of all PIs
	 *
         * @return       All pi user names or an empty <code>List</code> if error
         * or no data found
	 */
	public List<String> selectAllUserName();

}
